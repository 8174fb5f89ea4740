/*
 * Declares an empty class with no fields or methods.
 */
package com.renrarix.android.eduonline.vm.mine.event;

public class LoginEvent {
}

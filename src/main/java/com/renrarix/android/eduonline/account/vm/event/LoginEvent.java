/*
 * Carries no fields; subscribers react to the event type alone.
 */
package com.renrarix.android.eduonline.account.vm.event;

public class LoginEvent {
}

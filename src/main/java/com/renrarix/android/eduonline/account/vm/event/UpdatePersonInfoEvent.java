/*
 * Fieldless event; MineFragment re-reads the name and avatar when it arrives.
 */
package com.renrarix.android.eduonline.account.vm.event;

public class UpdatePersonInfoEvent {
}

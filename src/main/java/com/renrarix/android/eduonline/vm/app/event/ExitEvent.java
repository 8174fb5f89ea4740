/*
 * Carries no fields; receivers act on its type alone.
 */
package com.renrarix.android.eduonline.vm.app.event;

public class ExitEvent {
    //退出程序
}

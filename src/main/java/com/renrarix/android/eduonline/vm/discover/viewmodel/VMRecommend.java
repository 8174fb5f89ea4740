/*
 * A ViewModel with no fields or methods beyond those it inherits.
 */
package com.renrarix.android.eduonline.vm.discover.viewmodel;

import android.arch.lifecycle.ViewModel;

public class VMRecommend extends ViewModel {


}

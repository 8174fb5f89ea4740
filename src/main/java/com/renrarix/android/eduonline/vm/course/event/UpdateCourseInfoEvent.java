/*
 * Class without fields or methods; only its type carries meaning.
 */
package com.renrarix.android.eduonline.vm.course.event;

public class UpdateCourseInfoEvent {
}

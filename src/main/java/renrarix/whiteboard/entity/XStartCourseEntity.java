/*
 * Builds a start-course event entity tied to one dialog id, setting the inherited dialogId and
 * event fields.
 */
package renrarix.whiteboard.entity;

public class XStartCourseEntity extends XEntity
{

    public XStartCourseEntity()
    {
        super();
    }
    
    public XStartCourseEntity(String dialogId)
    {
        this.dialogId = dialogId;
        this.event = Event.startcourse;
    }
    
}

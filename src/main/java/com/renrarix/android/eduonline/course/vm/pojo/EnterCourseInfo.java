/*
 * Holds the parsed result of the enter-course request in VMCourse: a role string, an integer
 * threshold, and nested Course, TalkPlus and Netless objects. A new instance has an empty role and
 * non-null nested objects.
 */
package com.renrarix.android.eduonline.course.vm.pojo;

public class EnterCourseInfo
{
    /**
     * These defaults only cover a fresh instance; the setters store whatever they get, null
     * included.
     */
    private String role = "";
    private int bigClassThreshold;
    private Course course = new Course();
    /**
     * VMTalkPlus.joinRoom reads host, room id, password and role from a TalkPlus.
     */
    private TalkPlus talkPlus = new TalkPlus();
    private Netless netless = new Netless();

    public String getRole()
    {
        return role;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public int getBigClassThreshold()
    {
        return bigClassThreshold;
    }

    public void setBigClassThreshold(int bigClassThreshold)
    {
        this.bigClassThreshold = bigClassThreshold;
    }

    public Course getCourse()
    {
        return course;
    }

    public void setCourse(Course course)
    {
        this.course = course;
    }

    public TalkPlus getTalkPlus()
    {
        return talkPlus;
    }

    public void setTalkPlus(TalkPlus talkPlus)
    {
        this.talkPlus = talkPlus;
    }

    public Netless getNetless()
    {
        return netless;
    }

    public void setNetless(Netless netless)
    {
        this.netless = netless;
    }
}

package com.renrarix.android.eduonline.room.vm.pojo;

/**
 * 学生答案
 *
 * name is the student's name, answer the chosen option indexes ("0" is A) and time the
 * seconds the student took.
 */
public class Answer {

    private String name;
    private String[] answer;
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getAnswer() {
        return answer;
    }

    public void setAnswer(String[] answer) {
        this.answer = answer;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

/*
 * Plain data holder for one day entry, filled column by column by DaysDao.getAllDays and read back
 * field by field when addDay or updataDays writes a row.
 */
package com.fenriza.mydays.dayslist;

/**
 * One saved day, a row of the day table. id is 0 until DaysDao.addDay stores it.
 */
public class Days {
    private long id;
    private String content;
    /**
     * Kept as text in the form the tests use, such as "2027年03月05日 14:30", not as a timestamp.
     */
    private String time;
    private String title;
    private String classtitle;
    /**
     * A String even though the tests store numbers such as "13", "14" and "99" in it.
     */
    private String bgId;
    private int tag;

    public Days() {
    }

    /**
     * Arguments follow the field order but skip id, which stays 0.
     */
    public Days(String content, String time, String title, String classtitle, String bgid, int tag) {
        this.content = content;
        this.time = time;
        this.title = title;
        this.classtitle = classtitle;
        this.bgId = bgid;
        this.tag = tag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClasstitle() {
        return classtitle;
    }

    public void setClasstitle(String classtitle) {
        this.classtitle = classtitle;
    }

    /**
     * The accessor pair is spelled getbgId and setbgId, and DaysDao and the tests call it by that
     * spelling.
     */
    public String getbgId() {
        return bgId;
    }

    public void setbgId(String bgId) {
        this.bgId = bgId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}

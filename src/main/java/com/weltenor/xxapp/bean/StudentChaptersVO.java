/*
 * Holds one chapter's id, name, page URL and learn time, all strings set once in the constructor;
 * being Serializable lets it travel as an Intent extra, as the tests send it to the play screen
 * under "chapter".
 */
package com.weltenor.xxapp.bean;

import java.io.Serializable;

/**
 * description：章节
 */
public class StudentChaptersVO implements Serializable {
    private String chapterId;
    private String chapterName;
    private String htmlUrl;
    /**
     * The tests put "600" here and expect videoLen=600 in the study-time report.
     */
    private String learnTime;

    public StudentChaptersVO(String chapterId, String chapterName, String htmlUrl, String learnTime) {
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.htmlUrl = htmlUrl;
        this.learnTime = learnTime;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getLearnTime() {
        return learnTime;
    }
}

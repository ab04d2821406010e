package com.landalix.mobile.module.home.club.mvp.widget;

/**
 * An object put into a REditText: its text and the mark around it ("#" makes "#text#").
 */
public class RObject {

    private String objectRule = "#";
    private String objectText;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    /** The text as it shows: rule + text + rule. */
    public String getShowText() {
        return objectRule + objectText + objectRule;
    }
}

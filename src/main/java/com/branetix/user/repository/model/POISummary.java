package com.branetix.user.repository.model;

/**
 * Plain holder of one POI summary card. Type 1 is today's card with its target fields, type 2 the
 * overall card.
 */
public class POISummary {

    public int type;
    public String title;
    public String label1;
    public String label2;
    public int value1;
    public int value2;
    public int todaysTargetPOI;
    public int todaysTargetPOIBonus;

    public POISummary() {
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel1() {
        return label1;
    }

    public String getLabel2() {
        return label2;
    }

    public int getValue1() {
        return value1;
    }

    public int getValue2() {
        return value2;
    }

    public int getTodaysTargetPOI() {
        return todaysTargetPOI;
    }

    public int getTodaysTargetPOIBonus() {
        return todaysTargetPOIBonus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public void setValue1(int value1) {
        this.value1 = value1;
    }

    public void setValue2(int value2) {
        this.value2 = value2;
    }

    public void setTodaysTargetPOI(int todaysTargetPOI) {
        this.todaysTargetPOI = todaysTargetPOI;
    }

    public void setTodaysTargetPOIBonus(int todaysTargetPOIBonus) {
        this.todaysTargetPOIBonus = todaysTargetPOIBonus;
    }
}

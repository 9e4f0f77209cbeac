/*
 * Plain holder for one monthly earnings entry: a name, amounts, a percentage, a type, a remaining
 * target and a message. It has no JSON annotations and no logic, so each value holds whatever its
 * caller set.
 */
package com.branetix.user.repository.model;

public class MonthlyEarnings {

    /**
     * Fields are public and also have accessors; no setter recomputes percentage or
     * remainingtarget when monthlyApproved or monthlyTarget changes.
     */
    public String name;
    public int earnings;
    public int monthlyApproved;
    public int monthlyTarget;
    public int percentage;
    public int type;
    public int remainingtarget;
    public String message;

    /**
     * The empty constructor leaves the numbers at 0 and the strings null until setters or direct
     * field writes fill them.
     */
    public MonthlyEarnings() {
    }


    public String getName() {
        return name;
    }

    public int getEarnings() {
        return earnings;
    }

    public int getMonthlyApproved() {
        return monthlyApproved;
    }

    public int getMonthlyTarget() {
        return monthlyTarget;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getType() {
        return type;
    }

    public int getRemainingtarget() {
        return remainingtarget;
    }

    public String getMessage() {
        return message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEarnings(int earnings) {
        this.earnings = earnings;
    }

    public void setMonthlyApproved(int monthlyApproved) {
        this.monthlyApproved = monthlyApproved;
    }

    public void setMonthlyTarget(int monthlyTarget) {
        this.monthlyTarget = monthlyTarget;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRemainingtarget(int remainingtarget) {
        this.remainingtarget = remainingtarget;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

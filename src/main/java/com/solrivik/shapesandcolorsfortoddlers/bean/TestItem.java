package com.solrivik.shapesandcolorsfortoddlers.bean;

import java.util.HashMap;

/**
 * Right and wrong answer counts per item name for one category, with the number of tests taken.
 * SharedPreference stores it as JSON, so the maps keep Integer values after a load.
 */
public class TestItem {

    private HashMap<String, Integer> rightAnswer = new HashMap<>();
    private HashMap<String, Integer> wrongAnswer = new HashMap<>();
    private int totalTest;

    public HashMap<String, Integer> getRightAnswer() {
        return rightAnswer;
    }

    public HashMap<String, Integer> getWrongAnswer() {
        return wrongAnswer;
    }

    public void addrightAnswer(String name, int count) {
        rightAnswer.put(name, count);
    }

    public void addwrongAnswer(String name, int count) {
        wrongAnswer.put(name, count);
    }

    public int getTotalTest() {
        return totalTest;
    }

    public void setTotalTest(int totalTest) {
        this.totalTest = totalTest;
    }
}

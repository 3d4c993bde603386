/*
 * Holds one selectable option that pairs a money amount with a gold amount, both kept as text,
 * plus a selected flag toggled through setSelected.
 */
package com.jalvebex.bbx.bean;

import java.io.Serializable;

public class SelcetInfo implements Serializable {
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Starts false, and its getter is named isSelected.
     */
    private boolean isSelected;

    public String getMoneyNmuber() {
        return moneyNmuber;
    }

    public void setMoneyNmuber(String moneyNmuber) {
        this.moneyNmuber = moneyNmuber;
    }

    public String getGoldNmuber() {
        return goldNmuber;
    }

    public void setGoldNmuber(String goldNmuber) {
        this.goldNmuber = goldNmuber;
    }

    private String moneyNmuber;
    private String goldNmuber;
}

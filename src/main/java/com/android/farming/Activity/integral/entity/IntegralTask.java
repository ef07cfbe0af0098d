/*
 * Pairs one IntegralType header with a list of IntegralType entries beneath it.
 */
package com.android.farming.Activity.integral.entity;

import java.util.ArrayList;

public class IntegralTask {
    public IntegralType integralType=new IntegralType();
    public ArrayList<IntegralType> itemList=new ArrayList();
}

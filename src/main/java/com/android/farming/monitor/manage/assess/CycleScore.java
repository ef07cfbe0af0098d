/*
 * Groups a date with a list of `Score` entries and an overall score for one cycle; the list is
 * created empty, so callers can add to it directly.
 */
package com.android.farming.monitor.manage.assess;

import java.util.ArrayList;

public class CycleScore {
    public String date;
    public ArrayList<Score> cyclePoint = new ArrayList<>();
    public double score;

    public ArrayList<CycleScore> test(){
        ArrayList<CycleScore> cycleScores = new ArrayList<>();

        return cycleScores;
    }
    public ArrayList<Score> testItem(int i){
        ArrayList<Score> scores = new ArrayList<>();

        return scores;
    }
}

/*
 * Checks the weather detail as it is reached from the home tab. openFromHome builds MainActivity,
 * waits for the weather card, taps it and replays the captured intent into MeteorologicalActivity.
 * With a saved location, today and tomorrow must both be shown and the second day row must be
 * fully on screen. With no location, no forecast request may be sent.
 */
package com.android.farming;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MeteorologicalActivity;
import com.android.farming.base.App;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The weather detail, opened from the home tab's weather card. */
public class WeatherTest extends AppTestBase {

    private MeteorologicalActivity openFromHome() {
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownTexts(main).contains("天气"));
        main.findViewById(R.id.rl_weather).performClick();
        // The tap only records the intent under Robolectric, so the detail activity is built from
        // it here.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MeteorologicalActivity.class, next).setup().get();
    }

    @Test
    public void theWeatherCardOpensTheForecastWithBothDaysOnScreen() {
        // The location is saved before the home screen is built, so the forecast request has
        // coordinates from the start.
        SharedPreUtil.save("location", "{\"latitude\":45.75,\"longitude\":126.63}");
        MeteorologicalActivity weather = openFromHome();
        waitFor(() -> shownTexts(weather).contains("明天"));
        assertTrue(shownTexts(weather).contains("今天"));
        assertTrue(shownTexts(weather).contains("10:00"));
        assertTrue(shownTexts(weather).contains("3℃ ~ 12℃"));
        RecyclerView days = weather.findViewById(R.id.recycler_weather);
        View second = days.getChildAt(1);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when the row is wholly off screen. Equal widths then
        // show that the row is not clipped sideways either.
        assertTrue(second.getGlobalVisibleRect(shown));
        assertTrue(shown.width() == second.getWidth());
    }

    @Test
    public void withoutALocationNoForecastIsAskedFor() {
        com.android.farming.Activity.location.LocationHelper.location = null; // kept by the host between tests
        MeteorologicalActivity weather = openFromHome();
        // The always-true condition waits for no particular event. It only gives pending work a
        // turn before the request log is checked.
        waitFor(() -> true);
        // An empty log for the forecast path means the screen never asked without a location.
        assertTrue(server.requests("/FarmService/MainService/getWeatherForecast").isEmpty());
        assertTrue(!shownTexts(weather).contains("明天"));
    }
}

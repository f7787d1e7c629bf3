package com.md.playlet.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.theater.fragment.TheaterFragment;
import com.md.playlet.feature.theater.fragment.TheaterItemFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** T2: the theater tab's tag tabs, banner and series grid, refresh and load more. */
@RunWith(PlayletTestRunner.class)
public class TheaterTabTest {

    @Test
    public void theaterTabShowsTheMenuTagsAndTheFirstTagsSeries() {
        MainActivity activity = Browse.openTab(1);
        TheaterFragment theater = Browse.tab(activity, 1);
        AppDriver.idleUntil("the tag tabs", () -> theater.getPagerAdapter() != null
                && theater.getPagerAdapter().getTags().size() == 5);
        AppDriver.idleUntil("the first tag's page", () -> page(theater, 1) != null
                && page(theater, 1).adapter != null && page(theater, 1).adapter.getItems().size() > 1);
        List<String> texts = Browse.texts(theater.requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Trending", "New", "Romance", "Revenge", "Fantasy")));
        assertTrue(texts.toString(), texts.contains("The Lantern Keeper's Daughter"));
    }

    static TheaterItemFragment page(TheaterFragment theater, int tagId) {
        return (TheaterItemFragment) theater.getChildFragmentManager().findFragmentByTag("f" + tagId);
    }
}

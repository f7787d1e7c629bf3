// Stand-in for DanmakuFlameMaster's Danmakus (com.github.ctiao:DanmakuFlameMaster), which Maven Central does
// not serve: the danmaku list a parser returns, kept sorted by time (items with equal times keep their order).
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus {
    public static final int ST_BY_TIME = 0;

    private final List<BaseDanmaku> items = new ArrayList<>();

    /** Only ST_BY_TIME without duplicate merging is part of this stand-in. */
    public Danmakus(int sortType, boolean duplicateMergingEnabled) {
        // The library also sorts by y position and by list order; here any sort type but
        // ST_BY_TIME throws.
        if (sortType != ST_BY_TIME || duplicateMergingEnabled) {
            throw new IllegalArgumentException("Only ST_BY_TIME without duplicate merging is supported");
        }
    }

    public boolean addItem(BaseDanmaku item) {
        int i = items.size();
        while (i > 0 && items.get(i - 1).getTime() > item.getTime()) {
            i--;
        }
        items.add(i, item);
        return true;
    }

    /** Test hook: the texts of the danmakus, by time. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (BaseDanmaku item : items) {
            out.add(String.valueOf(item.text));
        }
        return out;
    }

    List<BaseDanmaku> items() {
        return Collections.unmodifiableList(items);
    }
}

// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (com.github.ctiao:DanmakuFlameMaster), which Maven Central
// does not serve: turns the data of its IDataSource into danmakus (parse, written by the subclass) for the
// DanmakuContext and timer of the view it is prepared on; the result is parsed once and kept.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected IDataSource<?> mDataSource;
    protected DanmakuTimer mTimer;
    protected DanmakuContext mContext;
    private Danmakus mDanmakus;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    public BaseDanmakuParser setTimer(DanmakuTimer timer) {
        mTimer = timer;
        return this;
    }

    public Danmakus getDanmakus() {
        if (mDanmakus == null) {
            // The library also releases the data source once parsing is done; this stub keeps
            // mDataSource.
            mDanmakus = parse();
        }
        return mDanmakus;
    }

    protected abstract Danmakus parse();
}

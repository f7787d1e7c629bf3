// Stand-in for DanmakuFlameMaster's GlobalFlagValues (com.github.ctiao:DanmakuFlameMaster), which Maven Central
// does not serve: flags shared by the danmakus of one DanmakuContext; a danmaku measured under an older
// measure flag is measured again when drawn.
package master.flame.danmaku.danmaku.model;

public class GlobalFlagValues {
    public int measureResetFlag;

    public void updateMeasureFlag() {
        measureResetFlag++;
    }
}

// Stand-in for DanmakuFlameMaster's IDataSource (com.github.ctiao:DanmakuFlameMaster), which Maven Central does
// not serve: where a parser reads its danmaku data from.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
    /**
     * The library's interface also declares release().
     */
    T data();
}

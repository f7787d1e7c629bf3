// Stand-in for DanmakuFlameMaster's IllegalDataException (com.github.ctiao:DanmakuFlameMaster), which Maven
// Central does not serve: thrown when danmaku data cannot be loaded.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(String message) {
        super(message);
    }
}

/*
 * Subclasses supply the code, message and data; isSuccess looks only at the code and ignores the
 * message and data.
 */
package app.net;

/**
 * Base of every reply envelope: a code, a message and the data. Success means code 20000.
 */
public abstract class ApiResult<T> {
    public abstract int getResponseCode();

    public abstract String getResponseMsg();

    public abstract T getResponseData();

    public boolean isSuccess() {
        return getResponseCode() == 20000;
    }
}

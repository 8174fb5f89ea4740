/*
 * Signals a response that could not be read as the expected server data; HttpUtil maps it to code
 * -1.
 */
package com.renrarix.android.eduonline.common.http;

public class ServerDataException extends Exception
{
    public ServerDataException()
    {
        super();
    }

    public ServerDataException(Throwable throwable) {
        super(throwable);
    }
}

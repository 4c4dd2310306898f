// Stand-in for the maker's okhttp.rx.JsonResponse: the server's {returnCode, returnMsg, data} envelope.
package okhttp.rx;

import java.io.Serializable;

public class JsonResponse<T> implements Serializable {
    private String returnCode;
    private String returnMsg;
    private T data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

// Stand-in for the in-app update library's check request (spring.update; no registry serves it).
package spring.update.model;

import java.util.Map;

/** 检查更新的请求：方法、地址、参数 */
public class CheckEntity {
    private HttpMethod method = HttpMethod.POST;
    private String url;
    private Map<String, String> params;

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}

// Stand-in for the in-app update library's response parser (spring.update; no registry serves it).
package spring.update.model;

/** 把检查更新接口返回的文本解析为Update */
public abstract class UpdateParser {
    public abstract Update parse(String httpResponse);
}

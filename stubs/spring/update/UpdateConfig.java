// Stand-in for the in-app update library's global configuration (spring.update; no registry serves it).
package spring.update;

import spring.update.callback.UpdateCheckCB;
import spring.update.callback.UpdateDownloadCB;
import spring.update.creator.DefaultNeedDownloadCreator;
import spring.update.creator.DefaultNeedInstallCreator;
import spring.update.creator.DialogCreator;
import spring.update.model.CheckEntity;
import spring.update.model.UpdateParser;
import spring.update.strategy.MyStrategy;

/** 版本更新的全局配置，在Application中设置一次 */
public class UpdateConfig {
    private static final UpdateConfig CONFIG = new UpdateConfig();

    private CheckEntity checkEntity;
    private UpdateParser jsonParser;
    private DialogCreator updateDialogCreator;
    private DefaultNeedDownloadCreator downloadDialogCreator;
    private DefaultNeedInstallCreator installDialogCreator;
    private MyStrategy strategy;
    private UpdateCheckCB checkCB;
    private UpdateDownloadCB downloadCB;

    public static UpdateConfig getConfig() {
        return CONFIG;
    }

    public UpdateConfig checkEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser jsonParser) {
        this.jsonParser = jsonParser;
        return this;
    }

    public UpdateConfig updateDialogCreator(DialogCreator creator) {
        this.updateDialogCreator = creator;
        return this;
    }

    public UpdateConfig downloadDialogCreator(DefaultNeedDownloadCreator creator) {
        this.downloadDialogCreator = creator;
        return this;
    }

    public UpdateConfig installDialogCreator(DefaultNeedInstallCreator creator) {
        this.installDialogCreator = creator;
        return this;
    }

    public UpdateConfig strategy(MyStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateConfig checkCB(UpdateCheckCB checkCB) {
        this.checkCB = checkCB;
        return this;
    }

    public UpdateConfig downloadCB(UpdateDownloadCB downloadCB) {
        this.downloadCB = downloadCB;
        return this;
    }

    public CheckEntity getCheckEntity() {
        return checkEntity;
    }

    public UpdateParser getJsonParser() {
        return jsonParser;
    }

    public DialogCreator getUpdateDialogCreator() {
        return updateDialogCreator;
    }

    public DefaultNeedDownloadCreator getDownloadDialogCreator() {
        return downloadDialogCreator;
    }

    public DefaultNeedInstallCreator getInstallDialogCreator() {
        return installDialogCreator;
    }

    public MyStrategy getStrategy() {
        return strategy;
    }

    public UpdateCheckCB getCheckCB() {
        return checkCB;
    }

    public UpdateDownloadCB getDownloadCB() {
        return downloadCB;
    }
}

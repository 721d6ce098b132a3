// Stand-in for XUpdate's IUpdatePrompter (com.xuexiang.xupdate.proxy): shows a new version; the
// app implements it with its own dialog.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdatePrompter {
    void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity);
}

// Stand-in for XUpdate's IUpdateParser (com.xuexiang.xupdate.proxy): reads the update server's
// answer; the app implements it.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}

// Stand-in for XUpdate's PromptEntity (com.xuexiang.xupdate.entity): the look of the update
// prompt, which the app's own prompter draws itself, so it holds nothing here.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
}

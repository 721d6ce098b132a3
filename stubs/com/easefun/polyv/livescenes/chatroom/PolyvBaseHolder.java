// Stand-in for the live SDK's base of chat history beans.
package com.easefun.polyv.livescenes.chatroom;

public class PolyvBaseHolder {
}

package com.melrevex.fxvip.bean.body;

/**
 * Has no fields or methods, so an instance carries no data.
 */
public class MessageBody {
}

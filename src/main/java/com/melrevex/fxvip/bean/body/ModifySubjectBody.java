package com.melrevex.fxvip.bean.body;

/**
 * Holds parent and subject strings as public fields, with no checks.
 */
public class ModifySubjectBody {
    public String parent;
    public String subject;
}

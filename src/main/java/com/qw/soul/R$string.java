/*
 * Holds int constants named for permission-related strings, laid out like an Android generated R
 * class, so code can pass them wherever a string resource id is expected.
 */
package com.qw.soul;

/**
 * Each value has to match the id the resource table gives that string, or a lookup resolves to the
 * wrong string or to none.
 */
public final class R$string {
    public static final int permission_calender = 2131755317;
    public static final int permission_call = 2131755318;
    public static final int permission_camera = 2131755319;
    public static final int permission_contact = 2131755320;
    public static final int permission_jump_failed = 2131755321;
    public static final int permission_location = 2131755322;
    public static final int permission_microphone = 2131755323;
    public static final int permission_phone_status = 2131755324;
    public static final int permission_sensor = 2131755325;
    public static final int permission_sms = 2131755326;
    public static final int permission_storage = 2131755327;
    public static final int permission_undefined = 2131755328;
}

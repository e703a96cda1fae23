package com.alivc.videochat;

public final class R {
    public static final class string {
        public static final int debug_function_text = 0x7f0a0138;
        public static final int debug_fps = 0x7f0a0133;
        public static final int debug_aspd = 0x7f0a012a;
        public static final int debug_fps_videorender = 0x7f0a0136;
        public static final int debug_res = 0x7f0a0140;
        public static final int debug_spd = 0x7f0a0142;
        public static final int debug_cpu = 0x7f0a012f;
        public static final int debug_audiouploadlatest = 0x7f0a012b;
        public static final int debug_basic_data = 0x7f0a012c;
        public static final int debug_bitrate_control = 0x7f0a012d;
        public static final int debug_buffersizelatest = 0x7f0a012e;
        public static final int debug_mem = 0x7f0a0139;
        public static final int debug_queue_audioencode = 0x7f0a013a;
        public static final int debug_queue_audioupload = 0x7f0a013b;
        public static final int debug_queue_buffer = 0x7f0a013c;
        public static final int debug_queue_videoencode = 0x7f0a013d;
        public static final int debug_queue_videorender = 0x7f0a013e;
        public static final int debug_queue_videoupload = 0x7f0a013f;
        public static final int debug_sendtimelatest = 0x7f0a0141;
        public static final int debug_system_data = 0x7f0a0143;
        public static final int debug_url = 0x7f0a0144;
        public static final int debug_vspd = 0x7f0a0146;
        public static final int debug_videouploadlatest = 0x7f0a0145;
        public static final int debug_drop_audioupload = 0x7f0a0130;
        public static final int debug_drop_packet = 0x7f0a0131;
        public static final int debug_drop_videoupload = 0x7f0a0132;
        public static final int debug_fps_videocapture = 0x7f0a0134;
        public static final int debug_fps_videoencode = 0x7f0a0135;
        public static final int debug_fps_videoupload = 0x7f0a0137;
    }

    public static final class layout {
        public static final int debug_view_big = 0x7f040064;
        public static final int debug_view_small = 0x7f040065;
        public static final int push_chart_log = 0x7f040132;
        public static final int push_status_log = 0x7f040133;
    }

    public static final class id {
        public static final int audio_bitrate = 0x7f0f04ff;
        public static final int audio_fps = 0x7f0f04fd;
        public static final int back = 0x7f0f0232;
        public static final int big_window_layout = 0x7f0f02d8;
        public static final int clear = 0x7f0f04f9;
        public static final int close = 0x7f0f00c9;
        public static final int close_relative = 0x7f0f04f8;
        public static final int cpu_change = 0x7f0f02dd;
        public static final int current_cpu = 0x7f0f02dc;
        public static final int current_mem = 0x7f0f02de;
        public static final int data_list = 0x7f0f02e1;
        public static final int diagram_list = 0x7f0f02e2;
        public static final int log_check = 0x7f0f02e0;
        public static final int mem_change = 0x7f0f02df;
        public static final int opera_button = 0x7f0f02db;
        public static final int preview_button = 0x7f0f02d9;
        public static final int pts = 0x7f0f04fb;
        public static final int push_button = 0x7f0f02da;
        public static final int push_chart_log = 0x7f0f04f7;
        public static final int push_status_log = 0x7f0f0500;
        public static final int small_window_layout = 0x7f0f02e3;
        public static final int stop = 0x7f0f04fa;
        public static final int text = 0x7f0f0083;
        public static final int video_bitrate = 0x7f0f04fe;
        public static final int video_fps = 0x7f0f04fc;
    }

    public static final class drawable {
        public static final int background_oval = 0x7f020070;
        public static final int background_rect = 0x7f020071;
        public static final int shape_oval_black = 0x7f020201;
        public static final int shape_rect_black = 0x7f020202;
    }

    public static final class color {
        public static final int black = 0x7f0e0015;
        public static final int light_black = 0x7f0e005d;
        public static final int light_green = 0x7f0e005e;
        public static final int light_red = 0x7f0e005f;
    }

}

package com.bytedance.gromore;

/** Drawables.
 */
public final class R$drawable {
    /** aapt-generated file id `abc_ab_share_pack_mtrl_alpha`.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131231060;
    /** aapt-generated file id `abc_action_bar_item_background_material`.
     */
    public static int abc_action_bar_item_background_material = 2131231061;
    /** aapt-generated file id `abc_btn_borderless_material`.
     */
    public static int abc_btn_borderless_material = 2131231062;
    /** aapt-generated file id `abc_btn_check_material`.
     */
    public static int abc_btn_check_material = 2131231063;
    /** aapt-generated file id `abc_btn_check_to_on_mtrl_000`.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131231065;
    /** aapt-generated file id `abc_btn_check_to_on_mtrl_015`.
     */
    public static int abc_btn_check_to_on_mtrl_015 = 2131231066;
    /** aapt-generated file id `abc_btn_colored_material`.
     */
    public static int abc_btn_colored_material = 2131231067;
    /** aapt-generated file id `abc_btn_default_mtrl_shape`.
     */
    public static int abc_btn_default_mtrl_shape = 2131231068;
    /** aapt-generated file id `abc_btn_radio_material`.
     */
    public static int abc_btn_radio_material = 2131231069;
    /** aapt-generated file id `abc_btn_radio_to_on_mtrl_000`.
     */
    public static int abc_btn_radio_to_on_mtrl_000 = 2131231071;
    /** aapt-generated file id `abc_btn_radio_to_on_mtrl_015`.
     */
    public static int abc_btn_radio_to_on_mtrl_015 = 2131231072;
    /** aapt-generated file id `abc_btn_switch_to_on_mtrl_00001`.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131231073;
    /** aapt-generated file id `abc_btn_switch_to_on_mtrl_00012`.
     */
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131231074;
    /** aapt-generated file id `abc_cab_background_internal_bg`.
     */
    public static int abc_cab_background_internal_bg = 2131231075;
    /** aapt-generated file id `abc_cab_background_top_material`.
     */
    public static int abc_cab_background_top_material = 2131231076;
    /** aapt-generated file id `abc_cab_background_top_mtrl_alpha`.
     */
    public static int abc_cab_background_top_mtrl_alpha = 2131231077;
    /** aapt-generated file id `abc_control_background_material`.
     */
    public static int abc_control_background_material = 2131231078;
    /** aapt-generated file id `abc_dialog_material_background`.
     */
    public static int abc_dialog_material_background = 2131231079;
    /** aapt-generated file id `abc_edit_text_material`.
     */
    public static int abc_edit_text_material = 2131231080;
    /** aapt-generated file id `abc_ic_ab_back_material`.
     */
    public static int abc_ic_ab_back_material = 2131231081;
    /** aapt-generated file id `abc_ic_arrow_drop_right_black_24dp`.
     */
    public static int abc_ic_arrow_drop_right_black_24dp = 2131231082;
    /** aapt-generated file id `abc_ic_clear_material`.
     */
    public static int abc_ic_clear_material = 2131231083;
    /** aapt-generated file id `abc_ic_commit_search_api_mtrl_alpha`.
     */
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131231084;
    /** aapt-generated file id `abc_ic_go_search_api_material`.
     */
    public static int abc_ic_go_search_api_material = 2131231085;
    /** aapt-generated file id `abc_ic_menu_copy_mtrl_am_alpha`.
     */
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131231086;
    /** aapt-generated file id `abc_ic_menu_cut_mtrl_alpha`.
     */
    public static int abc_ic_menu_cut_mtrl_alpha = 2131231087;
    /** aapt-generated file id `abc_ic_menu_overflow_material`.
     */
    public static int abc_ic_menu_overflow_material = 2131231088;
    /** aapt-generated file id `abc_ic_menu_paste_mtrl_am_alpha`.
     */
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131231089;
    /** aapt-generated file id `abc_ic_menu_selectall_mtrl_alpha`.
     */
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131231090;
    /** aapt-generated file id `abc_ic_menu_share_mtrl_alpha`.
     */
    public static int abc_ic_menu_share_mtrl_alpha = 2131231091;
    /** aapt-generated file id `abc_ic_search_api_material`.
     */
    public static int abc_ic_search_api_material = 2131231092;
    /** aapt-generated file id `abc_ic_voice_search_api_material`.
     */
    public static int abc_ic_voice_search_api_material = 2131231093;
    /** aapt-generated file id `abc_item_background_holo_dark`.
     */
    public static int abc_item_background_holo_dark = 2131231094;
    /** aapt-generated file id `abc_item_background_holo_light`.
     */
    public static int abc_item_background_holo_light = 2131231095;
    /** aapt-generated file id `abc_list_divider_material`.
     */
    public static int abc_list_divider_material = 2131231096;
    /** aapt-generated file id `abc_list_divider_mtrl_alpha`.
     */
    public static int abc_list_divider_mtrl_alpha = 2131231097;
    /** aapt-generated file id `abc_list_focused_holo`.
     */
    public static int abc_list_focused_holo = 2131231098;
    /** aapt-generated file id `abc_list_longpressed_holo`.
     */
    public static int abc_list_longpressed_holo = 2131231099;
    /** aapt-generated file id `abc_list_pressed_holo_dark`.
     */
    public static int abc_list_pressed_holo_dark = 2131231100;
    /** aapt-generated file id `abc_list_pressed_holo_light`.
     */
    public static int abc_list_pressed_holo_light = 2131231101;
    /** aapt-generated file id `abc_list_selector_background_transition_holo_dark`.
     */
    public static int abc_list_selector_background_transition_holo_dark = 2131231102;
    /** aapt-generated file id `abc_list_selector_background_transition_holo_light`.
     */
    public static int abc_list_selector_background_transition_holo_light = 2131231103;
    /** aapt-generated file id `abc_list_selector_disabled_holo_dark`.
     */
    public static int abc_list_selector_disabled_holo_dark = 2131231104;
    /** aapt-generated file id `abc_list_selector_disabled_holo_light`.
     */
    public static int abc_list_selector_disabled_holo_light = 2131231105;
    /** aapt-generated file id `abc_list_selector_holo_dark`.
     */
    public static int abc_list_selector_holo_dark = 2131231106;
    /** aapt-generated file id `abc_list_selector_holo_light`.
     */
    public static int abc_list_selector_holo_light = 2131231107;
    /** aapt-generated file id `abc_menu_hardkey_panel_mtrl_mult`.
     */
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131231108;
    /** aapt-generated file id `abc_popup_background_mtrl_mult`.
     */
    public static int abc_popup_background_mtrl_mult = 2131231109;
    /** aapt-generated file id `abc_ratingbar_indicator_material`.
     */
    public static int abc_ratingbar_indicator_material = 2131231110;
    /** aapt-generated file id `abc_ratingbar_material`.
     */
    public static int abc_ratingbar_material = 2131231111;
    /** aapt-generated file id `abc_ratingbar_small_material`.
     */
    public static int abc_ratingbar_small_material = 2131231112;
    /** aapt-generated file id `abc_scrubber_control_off_mtrl_alpha`.
     */
    public static int abc_scrubber_control_off_mtrl_alpha = 2131231113;
    /** aapt-generated file id `abc_scrubber_control_to_pressed_mtrl_000`.
     */
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131231114;
    /** aapt-generated file id `abc_scrubber_control_to_pressed_mtrl_005`.
     */
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131231115;
    /** aapt-generated file id `abc_scrubber_primary_mtrl_alpha`.
     */
    public static int abc_scrubber_primary_mtrl_alpha = 2131231116;
    /** aapt-generated file id `abc_scrubber_track_mtrl_alpha`.
     */
    public static int abc_scrubber_track_mtrl_alpha = 2131231117;
    /** aapt-generated file id `abc_seekbar_thumb_material`.
     */
    public static int abc_seekbar_thumb_material = 2131231118;
    /** aapt-generated file id `abc_seekbar_tick_mark_material`.
     */
    public static int abc_seekbar_tick_mark_material = 2131231119;
    /** aapt-generated file id `abc_seekbar_track_material`.
     */
    public static int abc_seekbar_track_material = 2131231120;
    /** aapt-generated file id `abc_spinner_mtrl_am_alpha`.
     */
    public static int abc_spinner_mtrl_am_alpha = 2131231121;
    /** aapt-generated file id `abc_spinner_textfield_background_material`.
     */
    public static int abc_spinner_textfield_background_material = 2131231122;
    /** aapt-generated file id `abc_switch_thumb_material`.
     */
    public static int abc_switch_thumb_material = 2131231125;
    /** aapt-generated file id `abc_switch_track_mtrl_alpha`.
     */
    public static int abc_switch_track_mtrl_alpha = 2131231126;
    /** aapt-generated file id `abc_tab_indicator_material`.
     */
    public static int abc_tab_indicator_material = 2131231127;
    /** aapt-generated file id `abc_tab_indicator_mtrl_alpha`.
     */
    public static int abc_tab_indicator_mtrl_alpha = 2131231128;
    /** aapt-generated file id `abc_text_cursor_material`.
     */
    public static int abc_text_cursor_material = 2131231129;
    /** aapt-generated file id `abc_textfield_activated_mtrl_alpha`.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131231133;
    /** aapt-generated file id `abc_textfield_default_mtrl_alpha`.
     */
    public static int abc_textfield_default_mtrl_alpha = 2131231134;
    /** aapt-generated file id `abc_textfield_search_activated_mtrl_alpha`.
     */
    public static int abc_textfield_search_activated_mtrl_alpha = 2131231135;
    /** aapt-generated file id `abc_textfield_search_default_mtrl_alpha`.
     */
    public static int abc_textfield_search_default_mtrl_alpha = 2131231136;
    /** aapt-generated file id `abc_textfield_search_material`.
     */
    public static int abc_textfield_search_material = 2131231137;
    /** aapt-generated file id `abc_vector_test`.
     */
    public static int abc_vector_test = 2131231138;
    /** aapt-generated file id `notification_action_background`.
     */
    public static int notification_action_background = 2131232072;
    /** aapt-generated file id `notification_bg`.
     */
    public static int notification_bg = 2131232073;
    /** aapt-generated file id `notification_bg_low`.
     */
    public static int notification_bg_low = 2131232074;
    /** aapt-generated file id `notification_bg_low_normal`.
     */
    public static int notification_bg_low_normal = 2131232075;
    /** aapt-generated file id `notification_bg_low_pressed`.
     */
    public static int notification_bg_low_pressed = 2131232076;
    /** aapt-generated file id `notification_bg_normal`.
     */
    public static int notification_bg_normal = 2131232077;
    /** aapt-generated file id `notification_bg_normal_pressed`.
     */
    public static int notification_bg_normal_pressed = 2131232078;
    /** aapt-generated file id `notification_icon_background`.
     */
    public static int notification_icon_background = 2131232079;
    /** aapt-generated file id `notification_template_icon_bg`.
     */
    public static int notification_template_icon_bg = 2131232081;
    /** aapt-generated file id `notification_template_icon_low_bg`.
     */
    public static int notification_template_icon_low_bg = 2131232082;
    /** aapt-generated file id `notification_tile_bg`.
     */
    public static int notification_tile_bg = 2131232083;
    /** aapt-generated file id `notify_panel_notification_icon_bg`.
     */
    public static int notify_panel_notification_icon_bg = 2131232084;
    /** aapt-generated file id `tooltip_frame_dark`.
     */
    public static int tooltip_frame_dark = 2131232387;
    /** aapt-generated file id `tooltip_frame_light`.
     */
    public static int tooltip_frame_light = 2131232388;
    /** aapt-generated file id `live_loading_anim`.
     */
    public static int live_loading_anim = 2131232004;
    /** aapt-generated file id `live_loading_background`.
     */
    public static int live_loading_background = 2131232005;
    /** aapt-generated file id `tt_ad_download_progress_bar_horizontal`.
     */
    public static int tt_ad_download_progress_bar_horizontal = 2131232389;
    /** aapt-generated file id `tt_ad_logo`.
     */
    public static int tt_ad_logo = 2131232390;
    /** aapt-generated file id `tt_ad_logo_backup`.
     */
    public static int tt_ad_logo_backup = 2131232391;
    /** aapt-generated file id `tt_ad_logo_new`.
     */
    public static int tt_ad_logo_new = 2131232392;
    /** aapt-generated file id `tt_ad_logo_small`.
     */
    public static int tt_ad_logo_small = 2131232393;
    /** aapt-generated file id `tt_ad_skip_btn_bg`.
     */
    public static int tt_ad_skip_btn_bg = 2131232394;
    /** aapt-generated file id `tt_adapter_baidu_logo`.
     */
    public static int tt_adapter_baidu_logo = 2131232395;
    /** aapt-generated file id `tt_adapter_gdt_logo`.
     */
    public static int tt_adapter_gdt_logo = 2131232396;
    /** aapt-generated file id `tt_adapter_ks_logo`.
     */
    public static int tt_adapter_ks_logo = 2131232397;
    /** aapt-generated file id `tt_adl_action_bg`.
     */
    public static int tt_adl_action_bg = 2131232398;
    /** aapt-generated file id `tt_adl_action_new_bg`.
     */
    public static int tt_adl_action_new_bg = 2131232399;
    /** aapt-generated file id `tt_adl_download_progress_bar_horizontal`.
     */
    public static int tt_adl_download_progress_bar_horizontal = 2131232400;
    /** aapt-generated file id `tt_adl_download_progress_bar_horizontal_new`.
     */
    public static int tt_adl_download_progress_bar_horizontal_new = 2131232401;
    /** aapt-generated file id `tt_adl_install_action_bg`.
     */
    public static int tt_adl_install_action_bg = 2131232402;
    /** aapt-generated file id `tt_app_detail_back_btn`.
     */
    public static int tt_app_detail_back_btn = 2131232403;
    /** aapt-generated file id `tt_app_detail_black`.
     */
    public static int tt_app_detail_black = 2131232404;
    /** aapt-generated file id `tt_app_detail_info`.
     */
    public static int tt_app_detail_info = 2131232405;
    /** aapt-generated file id `tt_appdownloader_action_bg`.
     */
    public static int tt_appdownloader_action_bg = 2131232406;
    /** aapt-generated file id `tt_appdownloader_action_new_bg`.
     */
    public static int tt_appdownloader_action_new_bg = 2131232407;
    /** aapt-generated file id `tt_appdownloader_ad_detail_download_progress`.
     */
    public static int tt_appdownloader_ad_detail_download_progress = 2131232408;
    /** aapt-generated file id `tt_appdownloader_detail_download_success_bg`.
     */
    public static int tt_appdownloader_detail_download_success_bg = 2131232409;
    /** aapt-generated file id `tt_appdownloader_download_progress_bar_horizontal`.
     */
    public static int tt_appdownloader_download_progress_bar_horizontal = 2131232410;
    /** aapt-generated file id `tt_appdownloader_download_progress_bar_horizontal_new`.
     */
    public static int tt_appdownloader_download_progress_bar_horizontal_new = 2131232411;
    /** aapt-generated file id `tt_appdownloader_download_progress_bar_horizontal_night`.
     */
    public static int tt_appdownloader_download_progress_bar_horizontal_night = 2131232412;
    /** aapt-generated file id `tt_arrow_down`.
     */
    public static int tt_arrow_down = 2131232413;
    /** aapt-generated file id `tt_arrow_left`.
     */
    public static int tt_arrow_left = 2131232414;
    /** aapt-generated file id `tt_arrow_right`.
     */
    public static int tt_arrow_right = 2131232415;
    /** aapt-generated file id `tt_arrow_up`.
     */
    public static int tt_arrow_up = 2131232416;
    /** aapt-generated file id `tt_back_video`.
     */
    public static int tt_back_video = 2131232417;
    /** aapt-generated file id `tt_blue_hand`.
     */
    public static int tt_blue_hand = 2131232418;
    /** aapt-generated file id `tt_browser_progress_style`.
     */
    public static int tt_browser_progress_style = 2131232419;
    /** aapt-generated file id `tt_close_btn`.
     */
    public static int tt_close_btn = 2131232420;
    /** aapt-generated file id `tt_close_move_details_normal`.
     */
    public static int tt_close_move_details_normal = 2131232421;
    /** aapt-generated file id `tt_copy_privacy_url_btn`.
     */
    public static int tt_copy_privacy_url_btn = 2131232422;
    /** aapt-generated file id `tt_coupon_bg`.
     */
    public static int tt_coupon_bg = 2131232423;
    /** aapt-generated file id `tt_dislike_icon`.
     */
    public static int tt_dislike_icon = 2131232424;
    /** aapt-generated file id `tt_dislike_icon2`.
     */
    public static int tt_dislike_icon2 = 2131232425;
    /** aapt-generated file id `tt_dislike_icon_inter_night`.
     */
    public static int tt_dislike_icon_inter_night = 2131232426;
    /** aapt-generated file id `tt_dislike_icon_night`.
     */
    public static int tt_dislike_icon_night = 2131232427;
    /** aapt-generated file id `tt_download_btn_bg`.
     */
    public static int tt_download_btn_bg = 2131232428;
    /** aapt-generated file id `tt_download_dialog_btn_bg`.
     */
    public static int tt_download_dialog_btn_bg = 2131232429;
    /** aapt-generated file id `tt_ecomm_page_backup_img`.
     */
    public static int tt_ecomm_page_backup_img = 2131232430;
    /** aapt-generated file id `tt_ecomm_page_btn_bg`.
     */
    public static int tt_ecomm_page_btn_bg = 2131232431;
    /** aapt-generated file id `tt_ecomm_page_line`.
     */
    public static int tt_ecomm_page_line = 2131232432;
    /** aapt-generated file id `tt_enlarge_video`.
     */
    public static int tt_enlarge_video = 2131232433;
    /** aapt-generated file id `tt_forward_video`.
     */
    public static int tt_forward_video = 2131232434;
    /** aapt-generated file id `tt_ic_back_light`.
     */
    public static int tt_ic_back_light = 2131232435;
    /** aapt-generated file id `tt_ic_top_again_bg`.
     */
    public static int tt_ic_top_again_bg = 2131232436;
    /** aapt-generated file id `tt_ic_top_arrow_right`.
     */
    public static int tt_ic_top_arrow_right = 2131232437;
    /** aapt-generated file id `tt_icon_live_video`.
     */
    public static int tt_icon_live_video = 2131232438;
    /** aapt-generated file id `tt_im_fs_handle`.
     */
    public static int tt_im_fs_handle = 2131232439;
    /** aapt-generated file id `tt_im_fs_tip`.
     */
    public static int tt_im_fs_tip = 2131232440;
    /** aapt-generated file id `tt_live_ad_loading_btn_status`.
     */
    public static int tt_live_ad_loading_btn_status = 2131232441;
    /** aapt-generated file id `tt_live_ad_status_icon`.
     */
    public static int tt_live_ad_status_icon = 2131232442;
    /** aapt-generated file id `tt_live_avatar_bg`.
     */
    public static int tt_live_avatar_bg = 2131232443;
    /** aapt-generated file id `tt_live_feed_status_icon`.
     */
    public static int tt_live_feed_status_icon = 2131232444;
    /** aapt-generated file id `tt_live_icon_red`.
     */
    public static int tt_live_icon_red = 2131232445;
    /** aapt-generated file id `tt_live_loading`.
     */
    public static int tt_live_loading = 2131232446;
    /** aapt-generated file id `tt_live_video_loading_progress`.
     */
    public static int tt_live_video_loading_progress = 2131232447;
    /** aapt-generated file id `tt_lu_backup_img`.
     */
    public static int tt_lu_backup_img = 2131232448;
    /** aapt-generated file id `tt_mute`.
     */
    public static int tt_mute = 2131232449;
    /** aapt-generated file id `tt_new_pause_video`.
     */
    public static int tt_new_pause_video = 2131232450;
    /** aapt-generated file id `tt_new_play_video`.
     */
    public static int tt_new_play_video = 2131232451;
    /** aapt-generated file id `tt_normalscreen_loading`.
     */
    public static int tt_normalscreen_loading = 2131232452;
    /** aapt-generated file id `tt_open_app_detail_download_btn_bg`.
     */
    public static int tt_open_app_detail_download_btn_bg = 2131232453;
    /** aapt-generated file id `tt_open_app_detail_list_item`.
     */
    public static int tt_open_app_detail_list_item = 2131232454;
    /** aapt-generated file id `tt_play_movebar_textpage`.
     */
    public static int tt_play_movebar_textpage = 2131232455;
    /** aapt-generated file id `tt_playable_btn_bk`.
     */
    public static int tt_playable_btn_bk = 2131232456;
    /** aapt-generated file id `tt_playable_game_icon`.
     */
    public static int tt_playable_game_icon = 2131232457;
    /** aapt-generated file id `tt_ratingbar_empty_star2`.
     */
    public static int tt_ratingbar_empty_star2 = 2131232458;
    /** aapt-generated file id `tt_ratingbar_full_star2`.
     */
    public static int tt_ratingbar_full_star2 = 2131232459;
    /** aapt-generated file id `tt_refreshing_video_textpage`.
     */
    public static int tt_refreshing_video_textpage = 2131232460;
    /** aapt-generated file id `tt_refreshing_video_textpage_normal`.
     */
    public static int tt_refreshing_video_textpage_normal = 2131232461;
    /** aapt-generated file id `tt_refreshing_video_textpage_pressed`.
     */
    public static int tt_refreshing_video_textpage_pressed = 2131232462;
    /** aapt-generated file id `tt_retain_gift`.
     */
    public static int tt_retain_gift = 2131232463;
    /** aapt-generated file id `tt_reward_auth_gold_icon`.
     */
    public static int tt_reward_auth_gold_icon = 2131232464;
    /** aapt-generated file id `tt_reward_box_time_bg`.
     */
    public static int tt_reward_box_time_bg = 2131232465;
    /** aapt-generated file id `tt_reward_browse_multi_icon`.
     */
    public static int tt_reward_browse_multi_icon = 2131232466;
    /** aapt-generated file id `tt_reward_chest_box`.
     */
    public static int tt_reward_chest_box = 2131232467;
    /** aapt-generated file id `tt_reward_chest_btn_bg`.
     */
    public static int tt_reward_chest_btn_bg = 2131232468;
    /** aapt-generated file id `tt_reward_chest_gift2`.
     */
    public static int tt_reward_chest_gift2 = 2131232469;
    /** aapt-generated file id `tt_reward_chest_gift_open2`.
     */
    public static int tt_reward_chest_gift_open2 = 2131232470;
    /** aapt-generated file id `tt_reward_chest_tip`.
     */
    public static int tt_reward_chest_tip = 2131232471;
    /** aapt-generated file id `tt_reward_coin`.
     */
    public static int tt_reward_coin = 2131232472;
    /** aapt-generated file id `tt_reward_dislike_icon`.
     */
    public static int tt_reward_dislike_icon = 2131232473;
    /** aapt-generated file id `tt_reward_full_feedback`.
     */
    public static int tt_reward_full_feedback = 2131232474;
    /** aapt-generated file id `tt_reward_full_mute`.
     */
    public static int tt_reward_full_mute = 2131232475;
    /** aapt-generated file id `tt_reward_full_unmute`.
     */
    public static int tt_reward_full_unmute = 2131232476;
    /** aapt-generated file id `tt_right_arrow`.
     */
    public static int tt_right_arrow = 2131232477;
    /** aapt-generated file id `tt_saas_close`.
     */
    public static int tt_saas_close = 2131232478;
    /** aapt-generated file id `tt_shadow_fullscreen_top`.
     */
    public static int tt_shadow_fullscreen_top = 2131232479;
    /** aapt-generated file id `tt_shop_page_red_bag`.
     */
    public static int tt_shop_page_red_bag = 2131232480;
    /** aapt-generated file id `tt_shop_page_return`.
     */
    public static int tt_shop_page_return = 2131232481;
    /** aapt-generated file id `tt_shrink_fullscreen`.
     */
    public static int tt_shrink_fullscreen = 2131232482;
    /** aapt-generated file id `tt_shrink_video`.
     */
    public static int tt_shrink_video = 2131232483;
    /** aapt-generated file id `tt_skip_btn`.
     */
    public static int tt_skip_btn = 2131232484;
    /** aapt-generated file id `tt_splash_ad_backup_bg`.
     */
    public static int tt_splash_ad_backup_bg = 2131232485;
    /** aapt-generated file id `tt_splash_ad_backup_btn_bg`.
     */
    public static int tt_splash_ad_backup_btn_bg = 2131232486;
    /** aapt-generated file id `tt_splash_arrow`.
     */
    public static int tt_splash_arrow = 2131232487;
    /** aapt-generated file id `tt_splash_card_btn_bg`.
     */
    public static int tt_splash_card_btn_bg = 2131232488;
    /** aapt-generated file id `tt_splash_card_close`.
     */
    public static int tt_splash_card_close = 2131232489;
    /** aapt-generated file id `tt_splash_card_feedback_bg`.
     */
    public static int tt_splash_card_feedback_bg = 2131232490;
    /** aapt-generated file id `tt_splash_card_shake`.
     */
    public static int tt_splash_card_shake = 2131232491;
    /** aapt-generated file id `tt_splash_click_bar_go`.
     */
    public static int tt_splash_click_bar_go = 2131232492;
    /** aapt-generated file id `tt_splash_hand`.
     */
    public static int tt_splash_hand = 2131232493;
    /** aapt-generated file id `tt_splash_hand2`.
     */
    public static int tt_splash_hand2 = 2131232494;
    /** aapt-generated file id `tt_splash_hand3`.
     */
    public static int tt_splash_hand3 = 2131232495;
    /** aapt-generated file id `tt_splash_mute`.
     */
    public static int tt_splash_mute = 2131232496;
    /** aapt-generated file id `tt_splash_rock`.
     */
    public static int tt_splash_rock = 2131232497;
    /** aapt-generated file id `tt_splash_shake_hand`.
     */
    public static int tt_splash_shake_hand = 2131232498;
    /** aapt-generated file id `tt_splash_slide_right_bg`.
     */
    public static int tt_splash_slide_right_bg = 2131232499;
    /** aapt-generated file id `tt_splash_slide_right_circle`.
     */
    public static int tt_splash_slide_right_circle = 2131232500;
    /** aapt-generated file id `tt_splash_slide_up_10`.
     */
    public static int tt_splash_slide_up_10 = 2131232501;
    /** aapt-generated file id `tt_splash_slide_up_arrow`.
     */
    public static int tt_splash_slide_up_arrow = 2131232502;
    /** aapt-generated file id `tt_splash_slide_up_bg`.
     */
    public static int tt_splash_slide_up_bg = 2131232503;
    /** aapt-generated file id `tt_splash_slide_up_circle`.
     */
    public static int tt_splash_slide_up_circle = 2131232504;
    /** aapt-generated file id `tt_splash_slide_up_finger`.
     */
    public static int tt_splash_slide_up_finger = 2131232505;
    /** aapt-generated file id `tt_splash_twist`.
     */
    public static int tt_splash_twist = 2131232506;
    /** aapt-generated file id `tt_splash_unlock_btn_bg`.
     */
    public static int tt_splash_unlock_btn_bg = 2131232507;
    /** aapt-generated file id `tt_splash_unlock_icon_empty`.
     */
    public static int tt_splash_unlock_icon_empty = 2131232508;
    /** aapt-generated file id `tt_splash_unlock_image_arrow`.
     */
    public static int tt_splash_unlock_image_arrow = 2131232509;
    /** aapt-generated file id `tt_splash_unlock_image_go`.
     */
    public static int tt_splash_unlock_image_go = 2131232510;
    /** aapt-generated file id `tt_splash_unmute`.
     */
    public static int tt_splash_unmute = 2131232511;
    /** aapt-generated file id `tt_star`.
     */
    public static int tt_star = 2131232512;
    /** aapt-generated file id `tt_star_empty_bg`.
     */
    public static int tt_star_empty_bg = 2131232513;
    /** aapt-generated file id `tt_star_full_bg`.
     */
    public static int tt_star_full_bg = 2131232514;
    /** aapt-generated file id `tt_star_thick`.
     */
    public static int tt_star_thick = 2131232515;
    /** aapt-generated file id `tt_stop_movebar_textpage`.
     */
    public static int tt_stop_movebar_textpage = 2131232516;
    /** aapt-generated file id `tt_suggestion_logo`.
     */
    public static int tt_suggestion_logo = 2131232517;
    /** aapt-generated file id `tt_tooltip_people`.
     */
    public static int tt_tooltip_people = 2131232518;
    /** aapt-generated file id `tt_ugen_back`.
     */
    public static int tt_ugen_back = 2131232519;
    /** aapt-generated file id `tt_ugen_close`.
     */
    public static int tt_ugen_close = 2131232520;
    /** aapt-generated file id `tt_ugen_logo`.
     */
    public static int tt_ugen_logo = 2131232521;
    /** aapt-generated file id `tt_ugen_muted`.
     */
    public static int tt_ugen_muted = 2131232522;
    /** aapt-generated file id `tt_ugen_rating_star`.
     */
    public static int tt_ugen_rating_star = 2131232523;
    /** aapt-generated file id `tt_ugen_unmuted`.
     */
    public static int tt_ugen_unmuted = 2131232524;
    /** aapt-generated file id `tt_unmute`.
     */
    public static int tt_unmute = 2131232525;
    /** aapt-generated file id `tt_user`.
     */
    public static int tt_user = 2131232526;
    /** aapt-generated file id `tt_video_close_drawable`.
     */
    public static int tt_video_close_drawable = 2131232527;
    /** aapt-generated file id `tt_video_loading_progress_bar`.
     */
    public static int tt_video_loading_progress_bar = 2131232528;
    /** aapt-generated file id `tt_white_hand`.
     */
    public static int tt_white_hand = 2131232529;
    /** aapt-generated file id `tt_white_righterbackicon_titlebar`.
     */
    public static int tt_white_righterbackicon_titlebar = 2131232530;
    /** aapt-generated file id `tt_white_slide_up`.
     */
    public static int tt_white_slide_up = 2131232531;
    /** aapt-generated file id `tt_wriggle_union`.
     */
    public static int tt_wriggle_union = 2131232532;
    /** aapt-generated file id `tt_wriggle_union_white`.
     */
    public static int tt_wriggle_union_white = 2131232533;
    /** aapt-generated file id `ttdownloader_bg_appinfo_btn`.
     */
    public static int ttdownloader_bg_appinfo_btn = 2131232534;
    /** aapt-generated file id `ttdownloader_bg_appinfo_dialog`.
     */
    public static int ttdownloader_bg_appinfo_dialog = 2131232535;
    /** aapt-generated file id `ttdownloader_bg_button_blue_corner`.
     */
    public static int ttdownloader_bg_button_blue_corner = 2131232536;
    /** aapt-generated file id `ttdownloader_bg_kllk_btn1`.
     */
    public static int ttdownloader_bg_kllk_btn1 = 2131232537;
    /** aapt-generated file id `ttdownloader_bg_kllk_btn2`.
     */
    public static int ttdownloader_bg_kllk_btn2 = 2131232538;
    /** aapt-generated file id `ttdownloader_bg_transparent`.
     */
    public static int ttdownloader_bg_transparent = 2131232539;
    /** aapt-generated file id `ttdownloader_bg_white_corner`.
     */
    public static int ttdownloader_bg_white_corner = 2131232540;
    /** aapt-generated file id `ttdownloader_dash_line`.
     */
    public static int ttdownloader_dash_line = 2131232541;
    /** aapt-generated file id `ttdownloader_icon_back_arrow`.
     */
    public static int ttdownloader_icon_back_arrow = 2131232542;
    /** aapt-generated file id `ttdownloader_icon_download`.
     */
    public static int ttdownloader_icon_download = 2131232543;
    /** aapt-generated file id `ttdownloader_icon_yes`.
     */
    public static int ttdownloader_icon_yes = 2131232544;
}

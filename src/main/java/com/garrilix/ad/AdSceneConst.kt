/*
 * Holds the string keys used to name ad scenes and ad switches. Each constant's value is the same
 * text as its own name, so code that looks a key up by that string finds the constant.
 */
package com.garrilix.ad

object AdSceneConst {
    const val home_click_icon_cqp_ad = "home_click_icon_cqp_ad"
    const val home_click_img_cqp_ad = "home_click_img_cqp_ad"
    const val home_click_video_cqp_ad = "home_click_video_cqp_ad"
    const val mmsz_click_pass_cqp_ad = "mmsz_click_pass_cqp_ad"
    const val mmsz_click_uppass_cqp_ad = "mmsz_click_uppass_cqp_ad"

    const val bdsp_cqp_ad = "bdsp_cqp_ad"
    const val bdsp_click_video_cqp_ad = "bdsp_click_video_cqp_ad"

    const val smsp_click_video_cqp_ad = "smsp_click_video_cqp_ad"
    const val smsp_click_rpa_cqp_ad = "smsp_click_rpa_cqp_ad"
    const val smsp_click_up_cqp_ad = "smsp_click_up_cqp_ad"

    const val smtp_click_img_cqp_ad = "smtp_click_img_cqp_ad"
    const val smtp_click_rpa_cqp_ad = "smtp_click_rpa_cqp_ad"
    const val smtp_click_up_cqp_ad = "smtp_click_up_cqp_ad"

    const val my_page_cqp_ad = "my_page_cqp_ad"

    const val home_cqp_ad = "home_cqp_ad"

    const val home_click_yc_cqp_ad = "home_click_yc_cqp_ad"
    const val home_click_pass_cqp_ad = "home_click_pass_cqp_ad"

    /**
     * The value matches the name letter for letter, so renaming this constant without changing its
     * string, or the reverse, changes the key that gets stored and looked up.
     */
    const val ad_max_munber = "ad_max_munber"
    const val my_tab_flow_ad = "my_tab_flow_ad"
    // 是否开启kp2广告
    const val is_kp_2_ad = "is_kp_2_ad"
    // 广告类型切换
    const val ad_type_cqp_change = "ad_type_cqp_change"
    const val use_mix_ad = "use_mix_ad"
}

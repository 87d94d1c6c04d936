/*
 * Picks one of six bundled Lottie animations for the download screen. initLottieNum chooses a
 * number, and getEnergyLottieRes maps the current number to an asset image folder and JSON path.
 */
package com.garrora.saas.base.utils

import com.garrora.saas.climbgame.bean.LottieResBean
import java.util.Random

object LottieManager {

    /**
     * Defaults to 1, so the first animation is returned if initLottieNum is never called.
     */
    private var currentLottieNum = 1

    fun initLottieNum(){
        // nextInt(6) yields 0 to 5, so the stored value is 1 to 6. For example, 2 gives 3, which
        // selects the "three" folder.
        currentLottieNum = Random().nextInt(6) + 1
    }

    fun getEnergyLottieRes(): LottieResBean {
        // Builds a new bean on each call, so callers never share an instance.
        var bean = LottieResBean()
        when(currentLottieNum){
            1 -> {
                bean.setLottieImageFolder("climb_game_download_lottie/one/images")
                bean.setLottieJson("climb_game_download_lottie/one/data.json")
            }
            2 -> {
                bean.setLottieImageFolder("climb_game_download_lottie/two/images")
                bean.setLottieJson("climb_game_download_lottie/two/data.json")
            }
            3 -> {
                bean.setLottieImageFolder("climb_game_download_lottie/three/images")
                bean.setLottieJson("climb_game_download_lottie/three/data.json")
            }
            4 -> {
                bean.setLottieImageFolder("climb_game_download_lottie/four/images")
                bean.setLottieJson("climb_game_download_lottie/four/data.json")
            }
            5 -> {
                bean.setLottieImageFolder("climb_game_download_lottie/five/images")
                bean.setLottieJson("climb_game_download_lottie/five/data.json")
            }
            6 -> {
                bean.setLottieImageFolder("climb_game_download_lottie/six/images")
                bean.setLottieJson("climb_game_download_lottie/six/data.json")
            }
            else -> {
                bean.setLottieImageFolder("climb_game_download_lottie/one/images")
                bean.setLottieJson("climb_game_download_lottie/one/data.json")
            }
        }
        return bean
    }

}

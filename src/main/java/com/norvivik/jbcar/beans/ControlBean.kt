package com.norvivik.jbcar.beans

/**
 * Every field defaults to 0 or empty, and nothing here checks any range.
 */
class ControlBean {
    //车辆序列号
    var serial = ""

    //车辆代号
    var name = ""

    //预留位8~1
    var reserve8 = 0
    /**
     * Declared from 8 down to 1 to match the comment above.
     */
    var reserve7 = 0
    var reserve6 = 0
    var reserve5 = 0
    var reserve4 = 0
    var reserve3 = 0
    var reserve2 = 0
    var reserve1 = 0

    //识别模式
    var recogMode = 0

    //驾驶模式
    var driveMode = 0

    //是否避让
    var byPassing = 0

    //档位
    var gear = 0

    //制动
    var brake = 0

    //车速
    var speed = 0

    //转向角
    var steerAngle = 0

}

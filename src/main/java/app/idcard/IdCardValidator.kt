/*
 * Checks a 15- or 18-character identity card number in stages: a regex for shape and date ranges,
 * then a lookup of the first two digits in a region table, then either a weighted checksum for 18
 * characters or a calendar check of the birth date for 15. The tables are rebuilt on every call.
 */
package app.idcard

import java.util.Date
import java.util.Locale

/**
 * 身份证验证器,对15位与18位身份证进行验证
 */

object IdCardValidator {
    /**
     * 校验身份证号 [id] 是否有效(支持15位与18位)
     */
    @JvmStatic
    fun isValid(id: String?): Boolean {
        // Keyed by the first two digits; only whether a key is present is checked, and the names
        // are never read.
        val area: MutableMap<Int, String> = mutableMapOf()
        area[11] = "北京"
        area[12] = "天津"
        area[13] = "河北"
        area[14] = "山西"
        area[15] = "内蒙古"
        area[21] = "辽宁"
        area[22] = "吉林"
        area[23] = "黑龙江 "
        area[31] = "上海"
        area[32] = "江苏"
        area[33] = "浙江"
        area[34] = "安徽"
        area[35] = "福建"
        area[36] = "江西"
        area[37] = "山东"
        area[41] = "河南"
        area[42] = "湖北 "
        area[43] = "湖南"
        area[44] = "广东"
        area[45] = "广西"
        area[46] = "海南"
        area[50] = "重庆"
        area[51] = "四川"
        area[52] = "贵州"
        area[53] = "云南"
        area[54] = "西藏 "
        area[61] = "陕西"
        area[62] = "甘肃"
        area[63] = "青海"
        area[64] = "宁夏"
        area[65] = "新疆"
        area[71] = "台湾"
        area[81] = "香港"
        area[82] = "澳门"
        area[83] = "台湾"
        area[91] = "国外 "
        // One weight for each of the first 17 digits, in order.
        val idCardWI: MutableList<Int> = arrayListOf()
        idCardWI.add(7)
        idCardWI.add(9)
        idCardWI.add(10)
        idCardWI.add(5)
        idCardWI.add(8)
        idCardWI.add(4)
        idCardWI.add(2)
        idCardWI.add(1)
        idCardWI.add(6)
        idCardWI.add(3)
        idCardWI.add(7)
        idCardWI.add(9)
        idCardWI.add(10)
        idCardWI.add(5)
        idCardWI.add(8)
        idCardWI.add(4)
        idCardWI.add(2)
        // The expected last character, indexed by the weighted sum modulo 11, so there are 11
        // entries.
        val idCardY: MutableList<String> = arrayListOf()
        idCardY.add("1")
        idCardY.add("0")
        idCardY.add("X")
        idCardY.add("9")
        idCardY.add("8")
        idCardY.add("7")
        idCardY.add("6")
        idCardY.add("5")
        idCardY.add("4")
        idCardY.add("3")
        idCardY.add("2")
        // Null returns false through the elvis. The first branch is the 18-character form with a
        // four-digit year and a final digit or X/x; the second is the 15-character form with a
        // two-digit year. Month and day are only range-checked, so 0231 still passes here.
        if (Regex("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}$)")
                .matches(input = id ?: return false).not()
        ) {
            return false
        }
        if ((id.length >= 2) && area[id.substring(0, 2).toInt()] == null) {
            return false
        }
        if (id.length == 18) {
            var sum = 0
            // Splitting on the empty string yields empty ends, which are filtered out to leave one
            // string per character.
            val ids = id.split("").filter(String::isNotEmpty)
            for (i in 0 until 17) sum += ids[i].toInt() * idCardWI[i].toInt()
            // sum % 11 is always 0 to 10; for example, a sum of 200 gives 2, so the last character
            // must be X.
            val y = idCardY[sum % 11]
            // Uppercasing lets a lowercase x match.
            return y == ids[17].uppercase(Locale.ROOT)
        }
        if (id.length == 15 && id.length >= 12) {
            val year = id.substring(6, 8).toInt()
            val month = id.substring(8, 10).toInt()
            val day = id.substring(10, 12).toInt()
            // Date takes years since 1900 and zero-based months, and it rolls invalid days
            // forward, so reading the fields back rejects impossible dates. For example, year 85,
            // month 02, day 30 becomes 2 March 1985, and the month no longer matches.
            val birthday = Date(year, month - 1, day)
            return ((birthday.year == year) && (birthday.month == (month - 1))
                    && (birthday.date == day))
        }
        return false
    }
}

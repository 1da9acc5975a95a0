// Stand-in for the outside cookie-jar provider that BKRetrofitClient.handleBuilder names: one
// in-memory okhttp3 CookieJar for the process, keeping the cookies each host sets.
package u9f98u9c45u7c72u7cf4u8c9cu9c45.u8836u7229u7ac8u7cf4u9b1au7c72u9b1a.u8836u9c45u9f15.u8836u9c45u9f15.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u8836u9c45u9f15

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

object 糴蠶竈颱癵籲鼕癵簾 {

    private val jar = object : CookieJar {
        private val cookiesByHost = HashMap<String, MutableList<Cookie>>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val stored = cookiesByHost.getOrPut(url.host()) { ArrayList() }
            for (cookie in cookies) {
                // A cookie replaces the one stored under the same name, domain and path.
                stored.removeAll { it.name() == cookie.name() && it.domain() == cookie.domain() && it.path() == cookie.path() }
                stored.add(cookie)
            }
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val stored = cookiesByHost[url.host()] ?: return emptyList()
            stored.removeAll { it.expiresAt() < System.currentTimeMillis() }
            return stored.filter { it.matches(url) }
        }
    }

    @JvmStatic
    fun 蠶鱅鼕(): CookieJar = jar
}

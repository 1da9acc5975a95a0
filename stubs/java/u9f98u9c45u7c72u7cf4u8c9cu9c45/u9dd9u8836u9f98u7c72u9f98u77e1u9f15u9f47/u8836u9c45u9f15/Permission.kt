// Stand-in for the outside permission requester's result that SplashActivity names: whether every
// permission of one request was granted.
package u9f98u9c45u7c72u7cf4u8c9cu9c45.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u8836u9c45u9f15

class u8836u9c45u9f15(@JvmField val 鬚鬚鷙貜籲: Boolean)

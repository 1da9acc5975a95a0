// Stand-in for the outside consumer interface that SplashActivity names (accept(T)): AndroidX's.
package u9dd9u9f98.u8836u9c45u9f15.u9f15u8836u9c45u7229u9b1au8836u9b1a

typealias u7c72u8836u9c45u77e1_2<T> = androidx.core.util.Consumer<T>

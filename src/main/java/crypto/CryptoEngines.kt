package crypto

import javax.crypto.Mac

/** Factories of JCE engines by algorithm name. */
enum class CryptoEngines(val provider: EngineProvider) {
    MAC(EngineProvider { algorithm -> Mac.getInstance(algorithm) });

    fun interface EngineProvider {
        fun getInstance(algorithm: String): Any
    }
}

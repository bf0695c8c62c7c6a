package app.oblanex

import android.os.Bundle
import android.util.Log
import com.google.android.play.core.assetpacks.j_2
import j8.ResolverCache
import p8.ClassRequest
import r2.ErrorLogger
import a8.ClassDescriptor
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment

/**
 * Like the constructors, resolve, createMarker and findClass each cast store and queue to the
 * types they need.
 */
class ClassResolver : ResultSource {
    val store: Any?
    val queue: Any?

    // 3: 两个计数器; 其它: 并发映射与引用队列
    constructor(mode: Int) {
        if (mode != 3) {
            // Initial capacity 16, load factor 0.75 and concurrency level 10.
            this.store = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
            this.queue = ReferenceQueue<Any>()
        } else {
            this.store = AtomicInteger()
            this.queue = AtomicInteger()
        }
    }
    
    constructor(store: Any?, queue: Any?) {
        this.store = store
        this.queue = queue
    }
    
    constructor(lazyJavaPackageFragmentProvider: LazyJavaPackageFragmentProvider) {
        this.store = lazyJavaPackageFragmentProvider
        this.queue = ResolverCache.DEFAULT
    }
    
    override fun resolve(): Any {
        val packStates = store as j_2
        val bundle = queue as Bundle
        
        val sessionId = bundle.getInt("session_id")
        // Bundle.getInt returns 0 for a missing key, so session 0 counts as unknown.
        if (sessionId != 0 && packStates.e.containsKey(sessionId)) {
            val packState = packStates.e.get(sessionId) as PackState
            
            // 已记录状态为 6 时不再处理
            if (packState.info.status == 6) {
                return false
            }
            val newStatus = bundle.getInt(ErrorLogger.bundleKey("status", j_2.c(bundle)))
            // An update is accepted only when StatusRules.check returns false for the old and new
            // status pair.
            return !StatusRules.check(packState.info.status, newStatus)
        } else {
            // 没有该会话的记录, 默认允许处理
            return true
        }
    }

    fun createMarker() {
        val filename = store as String
        try {
            val appDataDirectory = queue as b4.AppDataDirectory
            val markerFile = File(appDataDirectory.directory, filename)
            // An existing file makes this return false without an exception, so an existing marker
            // is not an error.
            markerFile.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $filename", e)
        }
    }

    fun findClass(request: ClassRequest): ClassDescriptor? {
        val fqName = request.fqName()
        if (fqName != null) {
            request.originKind()
        }
        
        // 如果没有外部类, 则在父包中解析该类
        val outerClass = request.outerClass()
        if (outerClass == null) {
            if (fqName == null) return null
            val provider = store as LazyJavaPackageFragmentProvider
            val parentFqName = fqName.parent()
            val fragment: LazyJavaPackageFragment? = kotlin.collections.b.I2(provider.a(parentFqName))
            if (fragment == null) return null
            return fragment.j.d.v(request.name, request)
        }
        
        // 如果有外部类, 则在外部类中解析内部类
        val classMemberScope = findClass(outerClass)
        val innerScope = classMemberScope?.innerScope()
        val classifier = innerScope?.findClassifier(request.name, NoLookupLocation.FROM_JAVA_LOADER)
        // Classifiers that are not class descriptors give null.
        return if (classifier is ClassDescriptor) classifier else null
    }
}

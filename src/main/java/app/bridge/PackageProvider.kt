package app.bridge

typealias PackageProvider = packages.PackageProvider

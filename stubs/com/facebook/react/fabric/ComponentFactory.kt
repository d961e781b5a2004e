// Stand-in for React Native's Fabric component factory (no renderer).
package com.facebook.react.fabric

class ComponentFactory

package com.dalvidor.cn;

/**
 * Empty marker class for DataBinding code generation; not used directly.
 */
public class DataBindingTriggerClass {}

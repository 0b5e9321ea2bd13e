// Stand-in for the host server's settings model type of that name.
package com.inet.config.structure.model;

public class ConfigValidationMsg
{
}

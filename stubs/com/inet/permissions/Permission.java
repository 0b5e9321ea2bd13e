// Stand-in for the host server's permission type.
package com.inet.permissions;

public class Permission
{
}

package com.dorrodor.business.model.user

fun UserRole.isInstaller(): Boolean = role == UserRole.Role.installer || role == UserRole.Role.installerAdmin

fun UserRole.isInstallerAdmin(): Boolean = role == UserRole.Role.installerAdmin

/** A role held in an organization (a company of installers). */
fun UserRole.isOrganization(): Boolean = organizationId != null

fun UserRole.isOrganizationInstallerNotAdmin(): Boolean = isOrganization() && role == UserRole.Role.installer

/** Whether one of the roles is the installer's own, outside any organization. */
fun List<UserRole>.isBaseRoleAvailable(): Boolean = any { !it.isOrganization() }
